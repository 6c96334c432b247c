package com.brarilio.android.experiment.override

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.experiment.Experiments
import com.brarilio.driverapp.R

/**
 * Debug screen that overrides experiment values on this device: tap experiments to flip them, apply to store the
 * flipped values, reset to drop every override.
 */
class OverrideExperimentActivity : AppCompatActivity() {

    internal lateinit var viewModel: OverrideExperimentViewModel

    private val adapter = ExperimentAdapter(ExperimentClickHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_override_experiment)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = OverrideExperimentViewModel(Experiments()) as T
        }).get(OverrideExperimentViewModel::class.java)

        findViewById<RecyclerView>(R.id.override_experiment_list).apply {
            layoutManager = LinearLayoutManager(this@OverrideExperimentActivity)
            adapter = this@OverrideExperimentActivity.adapter
        }
        findViewById<SearchView>(R.id.override_experiment_search).setOnQueryTextListener(SearchQueryListener(this))
        findViewById<View>(R.id.override_experiment_apply).setOnClickListener(ApplyClickListener(this))
        findViewById<View>(R.id.override_experiment_reset).setOnClickListener(ResetClickListener(this))
        viewModel.experimentsLiveData.observe(this) { adapter.submit(it) }
        if (viewModel.experimentsLiveData.value == null) viewModel.load()
    }

    internal fun onExperimentClicked(experiment: OverriddenExperiment) {
        viewModel.onExperimentClicked(experiment)
    }

    private class ExperimentAdapter(
        private val onClick: (OverriddenExperiment) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<OverriddenExperiment> = emptyList()

        fun submit(items: List<OverriddenExperiment>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.experiment.name
            holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                item.pendingValue?.let { "${item.experiment.value} -> $it" } ?: item.experiment.value.toString()
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }
}
