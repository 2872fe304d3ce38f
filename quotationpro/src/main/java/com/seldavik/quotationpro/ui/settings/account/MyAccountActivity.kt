/*
 * Account settings screen: the action bar gets a translated title and an up arrow, one row opens
 * the profile screen, another opens the delete-account screen, and up navigation closes this
 * screen.
 */
package com.seldavik.quotationpro.ui.settings.account

import android.os.Bundle
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMyAccountBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.profile.ProfileActivity
import com.seldavik.quotationpro.ui.profile.delete_account.DeleteAccountActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.startActivity

class MyAccountActivity : BaseActivity<ActivityMyAccountBinding>() {

    override fun createBinding(): ActivityMyAccountBinding =
        ActivityMyAccountBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        bindClickEvents()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            // The string resource is passed through LocaleUtil.translate before it is shown as the
            // title.
            title = LocaleUtil.translate(getString(R.string.my_account_actionbar_title))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun bindClickEvents() {
        binding.llPersonalInformation.setOnClickListener {
            startActivity(ProfileActivity::class.java)
        }
        binding.llDeleteAccount.setOnClickListener {
            startActivity(DeleteAccountActivity::class.java)

        }
    }

    /**
     * Finishing the activity returns to the screen that started it, and returning true marks the
     * up event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
