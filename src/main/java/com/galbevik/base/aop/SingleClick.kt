package com.galbevik.base.aop

/**
 * Marks a click handler that should not react to a second tap in quick succession. The template
 * weaves this with an aspect; no aspect runs in this build, so the mark has no effect.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SingleClick
