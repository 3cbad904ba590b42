// Plain stand-in for Play's in-app review (the Play Core library is not in any registry we reach): the token of
// one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {}
}
