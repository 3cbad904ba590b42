// Plain stand-in for Play's in-app review (the Play Core library is not in any registry we reach): a review flow
// can be had only where the Play Store app is installed; launching it completes, as Play's does, without telling
// whether the user reviewed.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {}

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                try {
                    context.getPackageManager().getPackageInfo("com.android.vending", 0);
                    return Tasks.forResult(new ReviewInfo());
                } catch (PackageManager.NameNotFoundException e) {
                    return Tasks.forException(new IllegalStateException("Play Store not found", e));
                }
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Tasks.forResult(null);
            }
        };
    }
}
