// Stand-in for a Compose node that holds its Android view (DatabaseBuilderTask kind 4).
package unnamed;

import android.view.View;

public class ViewHolder {
    public View view;
}
