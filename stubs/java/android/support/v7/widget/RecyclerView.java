// Stand-in for the Android support library's RecyclerView (not served): a plain layout that shows
// one row per adapter item, made by onCreateViewHolder and filled by onBindViewHolder, in the
// layout manager's orientation, with the item decorations drawn over the rows.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Unlike RecyclerView, which creates holders only for visible rows and reuses them,
            // this stub builds and binds one holder per item at once, always with view type 0.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        // Only onDrawOver is called here, while RecyclerView also calls each decoration's onDraw
        // beneath the rows.
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(c, this, state);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(android.view.ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final android.view.View itemView;

        public ViewHolder(android.view.View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
