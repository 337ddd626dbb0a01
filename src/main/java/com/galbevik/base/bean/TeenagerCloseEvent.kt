package com.galbevik.base.bean

/**
 * Posted when teenager mode is turned off.
 */
class TeenagerCloseEvent
