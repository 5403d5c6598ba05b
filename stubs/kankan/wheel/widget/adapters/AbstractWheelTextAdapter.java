/* Stand-in for the kankan wheel widget, which no registry here serves: a small working replacement with only what Reminder calls. */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Shows item i as its text, in the item layout and text view the caller names. */
public abstract class AbstractWheelTextAdapter {
	private final Context context;
	private int itemResource;
	private int itemTextResource;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public void setItemResource(int itemResource) {
		this.itemResource = itemResource;
	}

	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	public View getItem(int index, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(itemResource, parent, false);
		((TextView) view.findViewById(itemTextResource)).setText(getItemText(index));
		return view;
	}
}
