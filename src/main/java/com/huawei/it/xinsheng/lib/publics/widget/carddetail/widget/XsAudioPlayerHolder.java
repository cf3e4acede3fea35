/*
 * Shows a bottom dialog for a card's audio attachment, with its name, a play/pause toggle and a
 * download line. The first play tap creates a MediaPlayer for the bean's playUrl, which starts
 * once async preparation is done. Later taps pause or resume it, and the button's own text tracks
 * which of the two happens. Download goes through AttachUtil.downloadByService, and dismissing the
 * dialog releases any player.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.AttachUtil;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.IAttachFileAble;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.widget.bean.XsAudioPlayerBean;

import java.io.IOException;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.ResourceUtil;

/**
 * The player of a card's audio attachment: its name, play/pause (streaming its playUrl) and
 * download. Closing it stops the sound.
 */
public final class XsAudioPlayerHolder {

    private XsAudioPlayerHolder() {
    }

    public static Dialog showPlayerView(final Context context, final XsAudioPlayerBean bean, final IAttachFileAble attach) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A one-element array lets the click listener and the dismiss listener share the player
        // and replace it after creation.
        final MediaPlayer[] player = new MediaPlayer[1];
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = ResourceUtil.dip2px(16);
        box.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(context);
        name.setText(bean.getName());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        box.addView(name);
        final TextView play = new TextView(context);
        play.setText(R.string.card_audio_play);
        play.setPadding(0, pad, 0, 0);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the button text: it counts as playing only if a player
                // exists and the label equals card_audio_pause.
                boolean playing = player[0] != null && play.getText().toString().equals(ResourceUtil.getString(R.string.card_audio_pause));
                // First tap: start may return null if setup fails, and the label then stays on
                // play, so the next tap tries again.
                if (player[0] == null) {
                    player[0] = start(bean.getPlayUrl());
                } else if (playing) {
                    player[0].pause();
                } else {
                    player[0].start();
                }
                // Trace: the first tap creates the player and shows pause. The second tap pauses
                // and shows play. The third tap resumes through start() and shows pause again.
                play.setText(player[0] != null && !playing ? R.string.card_audio_pause : R.string.card_audio_play);
            }
        });
        box.addView(play);
        TextView download = new TextView(context);
        download.setText(ResourceUtil.getString(R.string.card_download_start, bean.getName()));
        download.setPadding(0, pad, 0, 0);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty localPath means the file is always downloaded. Toasts announce the
                // start and the end, and the file is not opened afterwards.
                AttachUtil.downloadByService(context, true, false, "", attach);
            }
        });
        box.addView(download);
        dialog.setContentView(box);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Release runs only if a player was ever created, so closing before the first play
                // does nothing.
                if (player[0] != null) {
                    player[0].release();
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        return dialog;
    }

    private static MediaPlayer start(String url) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            player.setDataSource(url);
            // Playback begins inside the prepared callback, because prepareAsync returns before
            // the stream is ready.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
            return player;
        } catch (IOException | RuntimeException e) {
            player.release();
            ToastEngine.$(String.valueOf(e.getMessage()));
            return null;
        }
    }
}
