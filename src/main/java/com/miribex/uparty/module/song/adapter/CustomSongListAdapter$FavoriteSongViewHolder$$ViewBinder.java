/*
 * Connects each view field of a song row holder to its inflated row layout, and routes clicks on
 * four buttons to the holder's handler methods. bind looks up each id with findRequiredView and
 * casts the result to the field's widget type. For the four clickable ids, the found view is also
 * given a DebouncingOnClickListener that calls the matching holder method. unbind nulls the same
 * thirteen fields so the holder no longer points at the row's views.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

/**
 * The type bound T is the row holder class, so every field written here must exist on that holder
 * with a matching type.
 */
public class CustomSongListAdapter$FavoriteSongViewHolder$$ViewBinder<T extends CustomSongListAdapter.FavoriteSongViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T holder, Object source)
  {
    // The text argument names the field, so a missing id or a wrong widget type fails with a
    // message that says which binding broke instead of leaving the field null.
    holder.indexView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.indexView, "field 'indexView'"), R.id.indexView, "field 'indexView'"));
    holder.songNameView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.songNameView, "field 'songNameView'"), R.id.songNameView, "field 'songNameView'"));
    holder.singButtonText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.singButtonText, "field 'singButtonText'"), R.id.singButtonText, "field 'singButtonText'"));
    // The looked-up view is kept in a local so that one lookup both fills the field and receives
    // the click listener.
    View singButtonView = (View)finder.findRequiredView(source, R.id.singButton, "field 'singButton' and method 'onSingClick'");
    holder.singButton = ((FrameLayout)finder.castView(singButtonView, R.id.singButton, "field 'singButton'"));
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap does not send two requests.
    singButtonView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // holder is declared final in the signature so this anonymous listener can capture it; the
        // call reaches whatever listener the holder was built with.
        holder.onSingClick();
      }
    });
    holder.imageFlag = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.imageFlag, "field 'imageFlag'"), R.id.imageFlag, "field 'imageFlag'"));
    holder.singerView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.singerView, "field 'singerView'"), R.id.singerView, "field 'singerView'"));
    holder.infoLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'"), R.id.infoLayout, "field 'infoLayout'"));
    View photoShowButtonView = (View)finder.findRequiredView(source, R.id.photoShowButton, "field 'photoShowButton' and method 'onPhotoShowClick'");
    holder.photoShowButton = ((FrameLayout)finder.castView(photoShowButtonView, R.id.photoShowButton, "field 'photoShowButton'"));
    photoShowButtonView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        holder.onPhotoShowClick();
      }
    });
    View stickButtonView = (View)finder.findRequiredView(source, R.id.stickButton, "field 'stickButton' and method 'onStickClick'");
    holder.stickButton = ((Button)finder.castView(stickButtonView, R.id.stickButton, "field 'stickButton'"));
    stickButtonView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        holder.onStickClick();
      }
    });
    View enshrineButtonView = (View)finder.findRequiredView(source, R.id.enshrineButton, "field 'enshrineButton' and method 'onEnshrineClick'");
    holder.enshrineButton = ((Button)finder.castView(enshrineButtonView, R.id.enshrineButton, "field 'enshrineButton'"));
    enshrineButtonView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        holder.onEnshrineClick();
      }
    });
    holder.operateLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.operateLayout, "field 'operateLayout'"), R.id.operateLayout, "field 'operateLayout'"));
    // divider and dividerBottom are declared as plain View, so the found view is stored without a
    // cast.
    holder.divider = ((View)finder.findRequiredView(source, R.id.divider, "field 'divider'"));
    holder.dividerBottom = ((View)finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'"));
  }

  @Override
  public void unbind(T holder)
  {
    // Listeners set in bind stay attached to the views; only the holder's references are cleared
    // here.
    holder.indexView = null;
    holder.songNameView = null;
    holder.singButtonText = null;
    holder.singButton = null;
    holder.imageFlag = null;
    holder.singerView = null;
    holder.infoLayout = null;
    holder.photoShowButton = null;
    holder.stickButton = null;
    holder.enshrineButton = null;
    holder.operateLayout = null;
    holder.divider = null;
    holder.dividerBottom = null;
  }
}
