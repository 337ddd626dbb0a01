package com.galbevik.base.aop

/**
 * Marks a method whose calls the template logs through an aspect; no aspect runs in this build,
 * so the mark has no effect.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Log
