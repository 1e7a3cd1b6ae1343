/*
 * Shows the pre-chat form fragment under a toolbar with an up button. onCreate inflates the
 * binding, sets the toolbar as the action bar, and then adds one PrechatFormFragment, which
 * receives the intent extras as its arguments, to the back stack. A back-stack listener closes the
 * screen once no fragment is left.
 */
package com.zoho.livechat.android.modules.common.ui.activities

import android.os.Bundle
import com.zoho.livechat.android.databinding.ActivityPreChatFormBinding
import com.zoho.livechat.android.modules.conversations.ui.fragments.PrechatFormFragment
import com.zoho.livechat.android.ui.activities.SalesIQBaseActivity
import com.zoho.livechat.android.utils.LiveChatUtil

class PreChatFormActivity: SalesIQBaseActivity() {

    private var _binding: ActivityPreChatFormBinding? = null
    /**
     * This is only valid after onCreate assigns _binding, and reading it earlier throws.
     */
    private val binding get() = _binding!!
    override fun onBackPressed() {
        val view = window?.decorView?.rootView
        LiveChatUtil.hideKeyboard(view)
        // Because super is not called, the fragment back stack is not popped first.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActivity()
        _binding = ActivityPreChatFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.siqPreChatFormsToolbar)
        LiveChatUtil.applyFontForToolbarTitle(binding.siqPreChatFormsToolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // Close the screen once no fragment is left
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.fragments.isEmpty())
                finish()
        }
        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainerView.id, PrechatFormFragment().apply { arguments = intent.extras })
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
