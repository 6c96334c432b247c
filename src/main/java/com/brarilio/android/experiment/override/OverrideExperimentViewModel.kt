package com.brarilio.android.experiment.override

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.experiment.Experiments
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Lists the experiments, flips the value of the tapped ones and writes the flipped values as overrides on apply;
 * reset clears every override.
 */
internal class OverrideExperimentViewModel(private val experiments: Experiments) : ViewModel() {

    private val disposables = CompositeDisposable()
    private var all: List<OverriddenExperiment> = emptyList()
    private var query = ""
    private val shown = MutableLiveData<List<OverriddenExperiment>>()
    val experimentsLiveData: LiveData<List<OverriddenExperiment>> = shown

    fun load() {
        disposables.add(
            experiments.provider.getExperiments()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome ->
                    all = outcome.value.orEmpty().values.sortedBy { it.name }.map { OverriddenExperiment(it) }
                    publish()
                }
        )
    }

    fun onSearchQueryChanged(query: String) {
        this.query = query
        publish()
    }

    fun onExperimentClicked(item: OverriddenExperiment) {
        val flipped = if (item.pendingValue == null) ExperimentValueMapper(item.experiment) else null
        all = all.map { if (it.experiment.name == item.experiment.name) it.copy(pendingValue = flipped) else it }
        publish()
    }

    fun onApplyClicked() {
        val overrides = all.filter { it.pendingValue != null }
        disposables.add(
            Observable.fromIterable(overrides)
                .concatMapSingle { experiments.provider.overrideExperiment(it.experiment, it.pendingValue!!) }
                .toList()
                .subscribe { _ -> load() }
        )
    }

    fun onResetClicked() {
        experiments.refresh()
        disposables.add(experiments.provider.clearExperimentsCache().subscribe { _ -> load() })
    }

    private fun publish() {
        shown.value = all.filter { it.experiment.name.contains(query, ignoreCase = true) }
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
