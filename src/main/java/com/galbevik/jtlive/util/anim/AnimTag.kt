/*
 * Pairs a running flag with an AnimRunning state, and create builds a tag with both set in one
 * call.
 */
package com.galbevik.jtlive.util.anim

class AnimTag {
    companion object {
        @JvmStatic
        fun create(running: Boolean, type: AnimRunning): AnimTag {
            val tag = AnimTag();
            tag.running = running
            tag.type = type
            return tag;
        }
    }

    /**
     * A tag made with the plain constructor stays not running and IDLE until its fields are set.
     */
    var running = false
    var type = AnimRunning.IDLE;
}
