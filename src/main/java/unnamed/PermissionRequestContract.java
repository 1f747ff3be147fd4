/*
 * Activity-result contract whose behavior in each override is chosen by the kind passed to the
 * constructor. Kinds 0 and 1 both ask for the notification-posting permission. createIntent builds
 * the same REQUEST_PERMISSIONS intent for both. getSynchronousResult returns an immediate result
 * when the permission is already held, which lets the request be skipped. parseResult turns the
 * reply into a permission-to-boolean map for kind 0 or a single boolean for kind 1. Kind 2 and any
 * other kind get the raw intent and result code back from parseResult.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PermissionRequestContract extends ResultContract {
    /**
     * Read by all three overrides. 0 gives map results, 1 gives a boolean, and any other value
     * falls through to the intent-based or inherited handling.
     */
    public final int kind;

    public PermissionRequestContract(int kind) {
        this.kind = kind;
    }

    /**
     * A null return means the permission must really be requested. A non-null ImmediateResult lets
     * the caller answer at once without launching the intent.
     */
    @Override
    public ImmediateResult getSynchronousResult(HostContext context) {
        Object value;
        switch (kind) {
            case 0:
                String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                if (permissions.length == 0) {
                    value = EmptyMap.INSTANCE;
                    return new ImmediateResult(6, value);
                }
                boolean allGranted = true;
                // The first permission whose check is not 0 (not granted) stops the scan, and the
                // method then returns null so the request proceeds.
                for (String permission : permissions) {
                    if (ContextPermissions.checkPermission(context, permission) != 0) {
                        allGranted = false;
                        break;
                    }
                }
                if (!allGranted) {
                    return null;
                }
                // Whatever mapCapacity returns for the permission count is raised to at least 16
                // before the map is allocated.
                int capacity = MapsKt.mapCapacity(permissions.length);
                if (capacity < 16) {
                    capacity = 16;
                }
                // Keeps the array's order, and every permission maps to TRUE because this point is
                // reached only when all were granted.
                LinkedHashMap resultMap = new LinkedHashMap(capacity);
                for (String permission : permissions) {
                    resultMap.put(permission, Boolean.TRUE);
                }
                return new ImmediateResult(6, resultMap);
            case 1:
                // Kind 1 is a single check: if the permission is granted, the answer is an
                // immediate true; otherwise null triggers the request.
                return ContextPermissions.checkPermission(context, "android.permission.POST_NOTIFICATIONS") == 0 ? new ImmediateResult(6, true) : null;
            default:
                return super.getSynchronousResult(context);
        }
    }

    /**
     * resultCode -1 is RESULT_OK. Any other code, or a null intent, yields an empty map for kind 0
     * and false for kind 1.
     */
    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        switch (kind) {
            case 0:
                if (resultCode == -1 && intent != null) {
                    String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                    int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    // If either extra is missing, the result is an empty map rather than a partial
                    // one.
                    if (grantResults == null || permissions == null) {
                        return EmptyMap.INSTANCE;
                    }
                    // A grant code becomes true only when it is 0 (granted), so [0, -1] becomes
                    // [true, false].
                    ArrayList grantFlags = new ArrayList(grantResults.length);
                    for (int grantResult : grantResults) {
                        grantFlags.add(Boolean.valueOf(grantResult == 0));
                    }
                    List permissionList = ArrayUtils.toList(permissions);
                    Iterator permissionIter = permissionList.iterator();
                    Iterator grantIter = grantFlags.iterator();
                    // Names and flags are paired in order, and pairing stops at the shorter
                    // sequence. With two names and one grant code, only the first name appears in
                    // the map.
                    ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(grantFlags, 10)));
                    while (permissionIter.hasNext() && grantIter.hasNext()) {
                        Object perm = permissionIter.next();
                        Object granted = grantIter.next();
                        pairs.add(new Pair(perm, granted));
                    }
                    return MapsKt.toMap(pairs);
                }
                return EmptyMap.INSTANCE;
            case 1:
                if (intent != null && resultCode == -1) {
                    int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (grantResults != null) {
                        // True if any grant code is 0. With the single permission requested here,
                        // that is just whether it was granted.
                        return Arrays.stream(grantResults).anyMatch(value -> value == 0);
                    }
                    return false;
                }
                return false;
            case 2:
                return new IntentResult(intent, resultCode);
            default:
                return new IntentResult(intent, resultCode);
        }
    }

    /**
     * Kinds 0 and 1 share one request intent and differ only in how parseResult reads the reply.
     */
    @Override
    public final Intent createIntent(HostContext context) {
        Intent intent;
        switch (kind) {
            case 0:
            case 1:
                String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
                return intent;
            case 2:
                return (Intent) (Object) "android.permission.POST_NOTIFICATIONS";
            default:
                IntentSenderRequest request = (IntentSenderRequest) (Object) "android.permission.POST_NOTIFICATIONS";
                intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent fillIn = request.fillInIntent;
                if (fillIn != null) {
                    Bundle bundleExtra = fillIn.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (bundleExtra != null) {
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                        fillIn.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        if (fillIn.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            IntentSender intentSender = request.intentSender;
                            int flagsValues = request.flagsValues;
                            int flagsMask = request.flagsMask;
                            request = new IntentSenderRequest(intentSender, null, flagsMask, flagsValues);
                        }
                    }
                }
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: " + intent);
                    break;
                }
                break;
        }
        return intent;
    }
}
