package com.galbevik.base.bean

/**
 * Posted when teenager mode is turned on.
 */
class TeenagerEvent
