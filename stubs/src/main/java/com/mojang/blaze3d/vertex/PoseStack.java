// Stand-in of Minecraft 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms; everything drawn goes through the top one. */
public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Matrix4f());
    }

    public void m_85836_() { stack.push(new Matrix4f(stack.peek())); }

    public void m_85849_() { stack.pop(); }

    public void m_252880_(float x, float y, float z) { stack.peek().translate(x, y, z); }

    public void m_85841_(float x, float y, float z) { stack.peek().scale(x, y, z); }

    public void m_252781_(Quaternionf rotation) { stack.peek().rotate(rotation); }

    public Matrix4f pose() { return stack.peek(); }

    /** Pushes not yet popped. */
    public int depth() { return stack.size() - 1; }
}
