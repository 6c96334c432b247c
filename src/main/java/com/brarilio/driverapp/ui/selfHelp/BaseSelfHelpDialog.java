package com.brarilio.driverapp.ui.selfHelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.tasks.Task;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The self-help dialogs about one task. The task that the "EXTRA_TASK_ID" argument names is looked
 * up once the dialog's view exists and handed to onTaskLoaded (null when it is not found). The
 * subscriptions in dialogDisposables end with the view. onCreateView gives null: each dialog
 * inflates its own layout.
 */
public abstract class BaseSelfHelpDialog extends DialogFragment {

    protected final CompositeDisposable dialogDisposables = new CompositeDisposable();

    TaskManager taskManager;

    public static void injectTaskManager(BaseSelfHelpDialog injectee, TaskManager taskManager) {
        injectee.taskManager = taskManager;
    }

    protected void onTaskLoaded(Task task) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String taskId = getArguments() != null ? getArguments().getString("EXTRA_TASK_ID") : null;
        if (taskId == null || taskManager == null) {
            return;
        }
        dialogDisposables.add(taskManager.findTask(taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTaskLoaded, error -> onTaskLoaded(null)));
    }

    @Override
    public void onDestroyView() {
        dialogDisposables.clear();
        super.onDestroyView();
    }
}
