/*
 * Plain holder for a permission list, an optional message, a callback and a request code, which
 * defaults to 1001 with an empty list.
 */
package g.m.a.permission;

import java.util.ArrayList;

public class PermissionRequest {

    public final static String TAG = "d";

    public ArrayList<String> permissions = new ArrayList<>();
    public String message = null;
    public PermissionCallback callback;
    public int requestCode = 1001;
    public PermissionRequest() {
    }


}
