/* Stand-in for com.huawei.hmf.tasks.OnSuccessListener of Huawei's HMS Core SDK (not served here). */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
