/*
 * Inflates a playback control layout holding a seek bar. When the user lets go of the thumb, it
 * tells the hosting WatchVideoActivity to seek to the bar's progress. Playback control calls are
 * forwarded to the host activity through casts, so the fragment only works when attached to that
 * activity.
 */
package com.lornerix.wealth.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.seldenex.pangu.activity.WatchVideoActivity;
import com.lornerix.wealth.R;

public class WatchVideoFragment extends Fragment{
    View rootView;
    SeekBar sb_seek_video;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_watch_video, container, false);
        sb_seek_video = (SeekBar) rootView.findViewById(R.id.sb_seek_video);
        // Only the stop-tracking callback acts. Progress changes while dragging are ignored, so
        // one seek is sent per release rather than one per step.
        sb_seek_video.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        return rootView;
    }

    /**
     * Casts the host to WatchVideoActivity. Attaching the fragment to any other activity makes
     * this throw ClassCastException.
     */
    private void startPlay() {
        ((WatchVideoActivity) getActivity()).startPlay();
    }

    private void exitPlay() {
        ((WatchVideoActivity) getActivity()).finishPlay();
    }

    private void pausePlay() {
        ((WatchVideoActivity) getActivity()).pausePlay();
    }

    private void resumePlay() {
        ((WatchVideoActivity) getActivity()).resumePlay();
    }

    private void seekTo(int value) {
        ((WatchVideoActivity) getActivity()).setPlaySeekTo(value);
    }
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Passes the final progress value unchanged. Its unit and range are whatever the
            // layout's seek bar and the activity's setPlaySeekTo agree on.
            seekTo(seekBar.getProgress());
        }
    };
}
