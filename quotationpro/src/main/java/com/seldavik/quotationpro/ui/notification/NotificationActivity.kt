/*
 * Shows the user's notifications in a list. On creation it sets the translated title and up
 * button, binds the view model to the layout, attaches an empty adapter, and then observes the
 * view model's resource stream. Each status drives the views: LOADING runs the shimmer
 * placeholder, ERROR reports the message, and SUCCESS either hands the list to the adapter or
 * shows the empty label. The adapter must exist before observation starts, because the SUCCESS
 * branch calls the lateinit adapter.
 */
package com.seldavik.quotationpro.ui.notification

import android.os.Bundle
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityNotificationBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity<ActivityNotificationBinding>() {
    private val notificationViewModel: NotificationViewModel by viewModels()
    private lateinit var notificationListAdapter: NotificationListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupViewModel()
        setupRecycleView()
        // Runs last so that the adapter and the binding's view model are set before any status is
        // handled.
        subscribeObserver()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = LocaleUtil.translate(
                getString(R.string.notification_actionbar_title)
            )
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.notificationViewModel = notificationViewModel
        // Without a lifecycle owner, layout expressions bound to the view model's LiveData would
        // not refresh.
        binding.lifecycleOwner = this
    }

    private fun setupRecycleView() {
        // Starts empty; rows appear only after a SUCCESS emission passes data through updateList.
        notificationListAdapter = NotificationListAdapter(ArrayList())
        binding.rvNotification.apply {
            adapter = notificationListAdapter
        }
    }

    private fun subscribeObserver() {
        // Tied to this activity's lifecycle, so emissions are delivered only while it is active,
        // and the observer is removed when it is destroyed.
        notificationViewModel.notificationList.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    binding.shimmerFrameLayout.startShimmer()
                    binding.shimmerFrameLayout.visible()
                }
                Status.ERROR -> {
                    // Shown before the shimmer is stopped; both happen on every ERROR emission.
                    showErrorMessage(
                        message = it.message, error = it.error
                    )
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }
                Status.SUCCESS -> {
                    // A SUCCESS with null data leaves the list and label unchanged, though the
                    // shimmer still stops below.
                    it.data?.let { list ->
                        if (list.isNotEmpty()) {
                            binding.labelEmptyNotification.invisible()
                            notificationListAdapter.updateList(list)
                        } else {
                            binding.rvNotification.invisible()
                            binding.labelEmptyNotification.visible()
                        }
                    }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }
                // IDLE needs no visual change.
                Status.IDLE -> {}
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        // Returning true tells the framework the up navigation was handled after finishing.
        return true
    }

    override fun createBinding() = ActivityNotificationBinding.inflate(layoutInflater)
}
