/*
 * Stand-in for the ad service SDK, which is not served: only the types and members that the app
 * calls. No network: loads answer on the main looper, ads are placeholder views.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
