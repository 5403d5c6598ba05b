/* Stand-in for the kankan wheel widget, which no registry here serves: a small working replacement with only what Reminder calls. */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Shows the current item. A drag or a tap on the upper half steps to the previous item, on the
 * lower half to the next; a cyclic wheel wraps round at either end.
 */
public class WheelView extends FrameLayout {
	private AbstractWheelTextAdapter adapter;
	private boolean cyclic;
	private int currentItem;
	private float downY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		setCurrentItem(currentItem);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter.getItemsCount();
		if (cyclic) {
			index = (index % count + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		currentItem = index;
		removeAllViews();
		addView(adapter.getItem(index, this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dragged = event.getY() - downY;
			boolean previous = Math.abs(dragged) > 10 ? dragged > 0 : event.getY() < getHeight() / 2f;
			setCurrentItem(currentItem + (previous ? -1 : 1));
		}
		return true;
	}
}
