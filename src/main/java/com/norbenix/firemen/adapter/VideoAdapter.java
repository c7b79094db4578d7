/*
 * Lists training videos, each with a cover frame, a title and a publish time. Binding a row sets a
 * placeholder cover, then starts a background thread that pulls a frame from the video URL. The
 * thread hands the frame back to the UI thread, where the cover's tag decides whether the frame
 * still belongs to that row.
 */
package com.norbenix.firemen.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Video;

import java.util.ArrayList;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class VideoAdapter extends BaseAdapter {
    private List<Video> mList = new ArrayList<>();
    private Activity context;
    private final LayoutInflater inflater;

    public VideoAdapter(Activity context, List<Video> list) {
        this.context = context;
        // Keeps the caller's list itself rather than a copy, so getCount and binding read that
        // list.
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected BaseHolder getViewHoler(ViewGroup group, int position) {
        View view = inflater.inflate(R.layout.item_video, group, false);
        return new VideoHolder(view);
    }

    @Override
    protected void getHolerData(BaseHolder holder, int position) {
        VideoHolder videoHolder = (VideoHolder) holder;
        if (mList != null && mList.size() > 0) {
            Video video = mList.get(position);
            // Tagging the cover with its video lets the later callback detect that a recycled row
            // now shows a different item.
            videoHolder.mCoverView.setTag(video);
            // The placeholder is set first, so a reused row does not keep showing the previous
            // video's frame while the new one loads.
            videoHolder.mCoverView.setImageResource(R.mipmap.bofang1);
            // A new thread is started on every bind, so scrolling back to a row extracts its frame
            // again.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = createVideoThumbnail(video.getVideotureUrl(), 640, 480);
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the cover keeps the layout's placeholder; a row rebound
                            // to another video ignores this result.
                            if (bitmap != null && videoHolder.mCoverView.getTag() == video) {
                                videoHolder.mCoverView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }).start();
            videoHolder.mNameView.setText(context.getString(R.string.course_name_c) + video.getTitle());
            videoHolder.mTimeView.setText(context.getString(R.string.publish_time_c) + video.getPublishTime());
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the frame chosen by getFrameAtTime for the given path, or null when setting the
     * source or reading the frame throws. The retriever is released in every case, and errors from
     * release are swallowed.
     */
    private Bitmap createVideoThumbnail(String videoPath, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                // The overload with a header map accepts network URLs; here the map is empty, so
                // no extra headers are sent.
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoPath);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
        } catch (RuntimeException ex) {
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | IOException ex) {
            }
        }
        return bitmap;
    }

    class VideoHolder extends BaseHolder {
        ImageView mCoverView;
        TextView mNameView;
        TextView mTimeView;

        public VideoHolder(View itemView) {
            super(itemView);
            mCoverView = itemView.findViewById(R.id.item_cover);
            mNameView = itemView.findViewById(R.id.item_name);
            mTimeView = itemView.findViewById(R.id.item_time);
        }
    }
}
