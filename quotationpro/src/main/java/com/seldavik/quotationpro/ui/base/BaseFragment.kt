/*
 * Keeps an optional view binding for fragments and carries the logged-in session across
 * recreation. onSaveInstanceState writes the current AuthToken into the Bundle under a fixed key.
 * On recreation, onCreateView reads the token back and logs it into SessionManager before
 * returning the root view. The injected sessionManager must already be set when onCreateView runs
 * with saved state, because that path uses it without an isInitialized check.
 */
package com.seldavik.quotationpro.ui.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.ui.session.SessionManager
import javax.inject.Inject

abstract class BaseFragment<V : ViewBinding> : Fragment() {

    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Null outside the view lifecycle, so subclasses must null-check it or assert it themselves.
     */
    protected var binding: V? = null

    abstract fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = onCreateBinding(inflater, container, savedInstanceState)

        if (savedInstanceState != null) {
            // API 33 added the typed getSerializable overload. Older versions use the untyped call
            // with a safe cast, so a stored value of another type becomes null and no login
            // happens.
            val authToken: AuthToken? = if (Build.VERSION.SDK_INT < 33) {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable("com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY") as? AuthToken
            } else {
                savedInstanceState.getSerializable("com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY", AuthToken::class.java)
            }
            // Restore the saved session
            if (authToken != null) {
                sessionManager.login(authToken)
            }
        }
        return binding!!.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skips saving if injection has not happened yet. In that case the key is absent, and
        // restore reads null.
        if (this::sessionManager.isInitialized) {
            // Stores the token from the current session state, or null when there is no session. A
            // null token is ignored on restore.
            outState.putSerializable(
                "com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY", sessionManager.sessionState.value?.data
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Since we created or inflated the this view that bind to fragment,
        // we'd better to release it for memory management
        binding = null
    }
}
