/*
 * Registers the app's Glide module so that Glide generates its application API.
 */
package com.galbevik.jtlive.application

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class JTLiveAppModule : AppGlideModule()
