/*
 * Hosts a help article built from a layout resource. launch builds the intent that carries a
 * ResourceArticleViewState. onCreate reads that state back, sets the toolbar title from it and
 * shows a ResourceArticleFragment holding the same state.
 */
package com.brarilio.driverapp.ui.selfHelp.resourcearticle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.brarilio.driverapp.ui.AbstractToolbarActivity

class HelpResourceArticleActivity : AbstractToolbarActivity() {

    fun shouldEnableHomeUp() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the intent was not built by launch, because the extra must be present
        // and must have this type.
        val viewState =
            intent.getParcelableExtra<Parcelable>(EXTRA_ARTICLE_VIEW_STATE) as ResourceArticleViewState

        setTitle(viewState.titleId)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        showFragment(ResourceArticleFragment.newInstance(viewState))
    }

    companion object {

        @JvmStatic
        fun launch(context: Context, viewState: ResourceArticleViewState): Intent {
            val intent = Intent(context, HelpResourceArticleActivity::class.java)
            intent.putExtra(EXTRA_ARTICLE_VIEW_STATE, viewState)
            return intent
        }

        private const val EXTRA_ARTICLE_VIEW_STATE = "article_view_state"
    }
}
