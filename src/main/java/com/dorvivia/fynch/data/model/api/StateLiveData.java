/*
 * Posts a new StateData for each state change, so observers never share one mutated instance;
 * postValue hands off to the main thread, where only the last of several quick posts is delivered.
 */
package com.dorvivia.fynch.data.model.api;

import androidx.lifecycle.MutableLiveData;

public class StateLiveData <T> extends MutableLiveData<StateData<T>> {

    public void postComplete() {
        postValue(new StateData<T>().complete());
    }

    public void postError(Throwable error) {
        postValue(new StateData<T>().error(error));
    }

    public void postLoading() {
        postValue(new StateData<T>().loading());
    }

    public void postSuccess(T data) {
        postValue(new StateData<T>().success(data));
    }
}
