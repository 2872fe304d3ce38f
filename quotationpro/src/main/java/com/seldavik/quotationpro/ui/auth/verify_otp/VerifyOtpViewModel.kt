/*
 * Holds the state of the OTP screen. verifyOtpCode and resendOTP each collect a repository flow in
 * viewModelScope and store each emitted Resource in their own LiveData, and each skips new
 * requests while its last value is loading. A CountDownTimer runs for sixty seconds and ticks
 * every second; it writes the remaining time as mm:ss and sets timerStatus back to STOPPED when it
 * finishes. startStop and stopCountDownTimer control the timer, and onCleared cancels it.
 */
package com.seldavik.quotationpro.ui.auth.verify_otp

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import com.seldavik.quotationpro.ui.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Holds the entered OTP code, the verify and resend results, and the countdown that keeps the
 * resend link disabled until it runs out.
 */
@HiltViewModel
class VerifyOtpViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager
) : ViewModel() {

    enum class TimerStatus {
        STARTED,
        STOPPED
    }

    companion object {
        private const val COUNT_DOWN_MILLIS = 60_000L
        private const val COUNT_DOWN_INTERVAL = 1_000L
    }

    private val _verifyOtpResult = MutableLiveData<Resource<AuthToken>>()
    val verifyOtpResult: LiveData<Resource<AuthToken>> = _verifyOtpResult

    private val _resendOtpResult = MutableLiveData<Resource<BaseResponse<AuthResponse>>>()
    val resendOtpResult: LiveData<Resource<BaseResponse<AuthResponse>>> = _resendOtpResult

    /**
     * Starts as STOPPED, so the first startStop call starts the countdown.
     */
    private val _timerStatus = MutableLiveData(TimerStatus.STOPPED)
    val timerStatus: LiveData<TimerStatus> = _timerStatus

    private val _currentTimeString = MutableLiveData("")
    val currentTimeString: LiveData<String> = _currentTimeString

    val otpCode = MutableLiveData("")

    private var countDownTimer: CountDownTimer? = null

    /**
     * shouldCacheData stores the verified user and starts the session; the forgot-password flow
     * only needs the token for the reset screen.
     */
    fun verifyOtpCode(email: String, shouldCacheData: Boolean) {
        // Before the first call the value is null, so the check passes; while a verification is
        // loading, further calls are dropped.
        if (_verifyOtpResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            // A null code is sent as an empty string, and each value the flow emits replaces the
            // LiveData value on the main thread.
            authRepository.attemptVerifyOTP(email, otpCode.value.orEmpty(), shouldCacheData)
                .collect { _verifyOtpResult.value = it }
        }
    }

    fun resendOTP(email: String) {
        if (_resendOtpResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            authRepository.attemptRegenerateOtp(email).collect { _resendOtpResult.value = it }
        }
    }

    /**
     * Starts the countdown when it is stopped, and stops it when it runs.
     */
    fun startStop() {
        if (_timerStatus.value == TimerStatus.STARTED) stopCountDownTimer() else startCountDownTimer()
    }

    private fun startCountDownTimer() {
        _timerStatus.value = TimerStatus.STARTED
        // CountDownTimer runs onTick and onFinish on the thread that created it, and setting
        // LiveData.value requires the main thread, so startStop must be called from the main
        // thread.
        countDownTimer = object : CountDownTimer(COUNT_DOWN_MILLIS, COUNT_DOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                _currentTimeString.value = formatTime(millisUntilFinished)
            }

            override fun onFinish() {
                // The last onTick usually fires above zero, so onFinish writes 00:00 itself.
                _currentTimeString.value = formatTime(0L)
                _timerStatus.value = TimerStatus.STOPPED
            }
        }.start()
    }

    fun stopCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        // currentTimeString keeps the last time shown; only the status is reset.
        _timerStatus.value = TimerStatus.STOPPED
    }

    private fun formatTime(millis: Long): String {
        // Rounds up to whole seconds. For example, 59,001 ms gives 60 and shows 01:00, 1 ms shows
        // 00:01, and 0 shows 00:00.
        val seconds = (millis + 999L) / 1000L
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onCleared() {
        // Cancels pending ticks, so the timer stops writing to this view model once it is cleared.
        countDownTimer?.cancel()
        super.onCleared()
    }
}
