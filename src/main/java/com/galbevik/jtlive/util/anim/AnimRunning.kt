/*
 * Lists the three states, IDLE, IN and OUT, that an AnimTag can carry.
 */
package com.galbevik.jtlive.util.anim

enum class AnimRunning {
    IDLE,
    IN,
    OUT;
}
