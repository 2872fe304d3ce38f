/*
 * Checks the sign-in rules without a server. The form classes' validators are called directly, and
 * the view models get an AuthRepository built as a java.lang.reflect.Proxy that records each call
 * into calls and answers every call with a one-item flow. Tests that tap twice expect one entry in
 * calls, so the second tap must send nothing while the first answer is still loading.
 * Robolectric's main looper is idled by hand, so posted work and the OTP countdown run only when a
 * test lets them. The onboarding test stores its flag through a CacheManager and reads it back
 * with a second view model.
 */
package com.seldavik.quotationpro.ui.auth

import android.app.Application
import android.os.Looper
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import com.seldavik.quotationpro.data.repository.session.SessionRepository
import com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordFields
import com.seldavik.quotationpro.ui.auth.login.LoginFields
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel
import com.seldavik.quotationpro.ui.auth.register.RegisterFields
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel
import com.seldavik.quotationpro.ui.launcher.OnBoardingViewModel
import com.seldavik.quotationpro.ui.launcher.WelcomeScreen
import com.seldavik.quotationpro.ui.session.SessionManager
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-in forms' rules, the OTP screen's countdown and requests, and the onboarding state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each proxied AuthRepository call appends its method name and arguments in call order; JUnit
     * makes a new instance for each test, so the list starts empty in every test.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /** Answers each request with [answer] and records it. */
    private fun authRepository(answer: Resource<*>) = Proxy.newProxyInstance(
        AuthRepository::class.java.classLoader, arrayOf(AuthRepository::class.java)
    ) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        // The answer ignores the method and its arguments, so a Resource.loading answer leaves the
        // view model loading for the rest of the test.
        flowOf(answer)
    } as AuthRepository

    /**
     * The session repository proxy answers idle and records nothing, so only AuthRepository calls
     * reach calls; its cache name keeps it apart from the onboarding test's cache.
     */
    private fun sessionManager() = SessionManager(
        Proxy.newProxyInstance(SessionRepository::class.java.classLoader, arrayOf(SessionRepository::class.java)) { _, _, _ ->
            flowOf(Resource.idle<AuthToken>())
        } as SessionRepository,
        CacheManager(app, "auth_rules_test")
    )

    /**
     * Runs only the tasks already due on the main looper without moving the clock, so delayed
     * countdown ticks stay pending.
     */
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun formsReportTheirFirstFailingField() {
        // Each form reports its first failing check: an empty email is reported while the password
        // is fine, and "asha" fails the email format.
        assertEquals(LoginFields.LoginError.emptyEmail(), LoginFields("", "x").isValidForLogin())
        assertEquals(LoginFields.LoginError.invalidEmail(), LoginFields("asha", "x").isValidForLogin())
        assertEquals(LoginFields.LoginError.emptyPassword(), LoginFields("asha@rao.in", "").isValidForLogin())
        assertEquals(LoginFields.LoginError.none(), LoginFields("asha@rao.in", "x").isValidForLogin())

        // Only the five-character password fails here; the fields are mutable, so the same object
        // is corrected step by step, and at six characters the unchecked terms become the failing
        // field.
        val register = RegisterFields("Asha", "asha@rao.in", "9876543210", "12345", true)
        assertEquals(RegisterFields.RegisterError.invalidPasswordLength(), register.isValidForRegister())
        register.password = "123456"
        register.termField = false
        assertEquals(RegisterFields.RegisterError.emptyTerm(), register.isValidForRegister())
        register.termField = true
        assertEquals(RegisterFields.RegisterError.none(), register.isValidForRegister())

        // "asha@" has an @ but nothing after it, and still counts as an invalid email.
        assertEquals(ForgotPasswordFields.ForgotPasswordError.invalidEmail(), ForgotPasswordFields("asha@").isValidForForgotPassword())
    }

    @Test
    fun loginSendsOnlyAValidFormAndOneRequestAtATime() {
        val viewModel = LoginViewModel(authRepository(Resource.loading<AuthToken>()))
        viewModel.email.value = "asha"
        viewModel.password.value = "secret"
        // With an invalid email, login() only sets the form error and never reaches the
        // repository.
        viewModel.login()
        idleMain()
        assertEquals(LoginFields.LoginError.invalidEmail(), viewModel.loginFormState.value?.emailError)
        assertTrue(calls.isEmpty())

        viewModel.email.value = "asha@rao.in"
        viewModel.login()
        idleMain()
        // This tap comes while the first request's loading answer is still the state, so calls
        // must still hold one attemptLogin, with the email before the password.
        viewModel.login()
        idleMain()
        assertEquals(listOf("attemptLogin" to listOf<Any?>("asha@rao.in", "secret")), calls)
    }

    @Test
    fun verifyOtpSendsTheCodeAndIgnoresTapsWhileLoading() {
        val viewModel = VerifyOtpViewModel(authRepository(Resource.loading<AuthToken>()), sessionManager())
        viewModel.otpCode.value = "042917"
        viewModel.verifyOtpCode("asha@rao.in", false)
        idleMain()
        viewModel.verifyOtpCode("asha@rao.in", false)
        idleMain()
        // The recorded arguments are the email, the typed code and the boolean passed in, in that
        // order; the second tap added nothing.
        assertEquals(listOf("attemptVerifyOTP" to listOf<Any?>("asha@rao.in", "042917", false)), calls)
        assertTrue(viewModel.verifyOtpResult.value!!.status.isLoading())
    }

    @Test
    fun resendStaysDisabledUntilTheCountdownEnds() {
        val viewModel = VerifyOtpViewModel(authRepository(Resource.idle<AuthToken>()), sessionManager())
        viewModel.startStop()
        assertEquals(VerifyOtpViewModel.TimerStatus.STARTED, viewModel.timerStatus.value)
        // After 30 seconds of looper time the display still reads 00:3x, so the countdown starts
        // above 30 seconds; 61 seconds in all must end it. A start at 60 would read 00:30 here and
        // then reach 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(viewModel.currentTimeString.value!!.startsWith("00:3"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(VerifyOtpViewModel.TimerStatus.STOPPED, viewModel.timerStatus.value)
        assertEquals("00:00", viewModel.currentTimeString.value)

        // From STOPPED, two calls in a row end STOPPED: the second stops the countdown the first
        // one started.
        viewModel.startStop()
        viewModel.startStop()
        assertEquals(VerifyOtpViewModel.TimerStatus.STOPPED, viewModel.timerStatus.value)
    }

    @Test
    fun onboardingIsShownUntilGetStartedIsStored() {
        // Both view models share this cache, so the flag written by the first is seen by the
        // second.
        val cache = CacheManager(app, "onboarding_test")
        val first = OnBoardingViewModel(cache)
        assertEquals(WelcomeScreen.ONBOARDING_SCREEN.route, first.startDestination.value)

        first.saveOnBoardingState(true)
        // The stored flag reaches startDestination only through work the looper runs, so the test
        // waits before asserting.
        awaitMainLooper { first.startDestination.value == WelcomeScreen.ENVIRONMENT_SCREEN.route }
        assertEquals(WelcomeScreen.ENVIRONMENT_SCREEN.route, first.startDestination.value)

        val next = OnBoardingViewModel(cache)
        // A new view model starts at onboarding again even with the flag stored; only
        // readOnBoardingState moves it to the environment screen.
        assertEquals(WelcomeScreen.ONBOARDING_SCREEN.route, next.startDestination.value)
        next.readOnBoardingState()
        awaitMainLooper { next.startDestination.value == WelcomeScreen.ENVIRONMENT_SCREEN.route }
        assertEquals(WelcomeScreen.ENVIRONMENT_SCREEN.route, next.startDestination.value)
    }
}
