/*
 * Fragment that shows a help article whose body is a layout resource. newInstance stores the view
 * state in the arguments. onCreateView inflates the frame, and onViewCreated inflates the article
 * layout named by that state into article_container.
 */
package com.brarilio.driverapp.ui.selfHelp.resourcearticle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment

/**
 * Help article page which hosts content in resource layout
 */
class ResourceArticleFragment : BaseDialogFragment() {

    companion object Factory {

        fun newInstance(viewState: ResourceArticleViewState) : ResourceArticleFragment {

            val fragment = ResourceArticleFragment()

            val args = Bundle()
            // Arguments are restored when the fragment is recreated, so the state is read back
            // from here instead of being kept in a field.
            args.putParcelable(ARGS_HELP_RESOURCE_ARTICLE_KEY, viewState)
            fragment.arguments = args

            return fragment
        }

        private const val ARGS_HELP_RESOURCE_ARTICLE_KEY = "article_view_state"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_help_resource_article, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewState = arguments?.getParcelable<ResourceArticleViewState>(ARGS_HELP_RESOURCE_ARTICLE_KEY)

        val container: ViewGroup = view.findViewById(R.id.article_container)

        // With no arguments or no state, the container is left empty and no error is raised.
        viewState?.let {

            val articleLayout = it.layoutId

            // inflate content layout into this fragment layout
            View.inflate(view.context, articleLayout, container)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
