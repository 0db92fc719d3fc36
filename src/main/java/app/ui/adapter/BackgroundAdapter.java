/*
 * Binds a list of drawable resource ids to a RecyclerView, inflating item_background for each row
 * and showing the id's image in it. Taps are reported by adapter position to the one listener set
 * through setOnItemClickListener. onBindViewHolder casts the row's root view to ImageView, so
 * item_background's root must be an ImageView.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.background.erase.effect.color.changer.R;

import java.util.List;

/**
 * The editor's background strip: one image item per drawable id.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ViewHolder> {
    private final Context context;
    private final List<Integer> images;
    /**
     * Null until setOnItemClickListener is called; taps made before then are dropped.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public BackgroundAdapter(Context context, List<Integer> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Inner class, so each click reads the adapter's listener as it is at that moment; a listener
     * set after the rows exist still receives taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list
                        // is changing, and that value is passed on as is.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
