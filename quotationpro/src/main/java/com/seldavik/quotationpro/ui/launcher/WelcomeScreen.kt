package com.seldavik.quotationpro.ui.launcher

/**
 * The destinations of the onboarding flow: the welcome pages, then the app's own screens.
 */
enum class WelcomeScreen(val route: String) {
    ONBOARDING_SCREEN("onboarding_screen"),
    ENVIRONMENT_SCREEN("environment_screen")
}
