// Stand-in for the xcheng permission library refusal: the permissions the platform did not grant.
package com.xcheng.permission;

import java.util.Collections;
import java.util.List;

public class DeniedResult {

    /** The requested permissions that are still not granted. */
    public final List<String> deniedPerms;

    DeniedResult(List<String> deniedPerms) {
        this.deniedPerms = Collections.unmodifiableList(deniedPerms);
    }
}
