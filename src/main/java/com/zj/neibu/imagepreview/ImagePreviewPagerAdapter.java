/*
 * Turns a list of image URLs into pager pages, each a PhotoView that Picasso fills with a
 * placeholder, then the image or an error drawable. Each page's root view is both added to the
 * container and returned as the page key, so isViewFromObject compares by identity and destroyItem
 * removes that same view. The caching flag picks between a normal load and one that neither reads
 * nor writes Picasso's memory cache. Long-presses and taps on a page are forwarded, with the page
 * index, to the listeners held by the adapter.
 */
package com.zj.neibu.imagepreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.zj.neibu.R;
import com.zj.neibu.picasso.PicassoUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewPagerAdapter extends PagerAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<String> list;

    /**
     * True lets Picasso use its memory cache; false adds NO_CACHE and NO_STORE to each request.
     */
    private boolean isChache=true;

    public interface OnItemLongClickListener {
        /**
         * 图片被长按时调用
         *
         * @param view     图片View的引用
         * @param position 图片索引
         */
        void onItemLongClick(View view, int position);
    }

    public interface OnItemClickListener {
        /**
         * 图片被点击时回调
         *
         * @param view     图片View的引用
         * @param position 图片索引
         */
        void onItemClick(View view, int position);
    }
    /**
     * 长按事件监听器
     */
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * 点击事件监听器
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * The list is kept by reference, and getCount reads its size on each call.
     */
    public ImagePreviewPagerAdapter(Context context, List<String> list,boolean isChache) {
        this.context = context;
        this.list = list;
        this.isChache=isChache;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View contentView = inflater.inflate(R.layout.layout_item_images_preview, container, false);
        final PhotoView pv = contentView.findViewById(R.id.pv);
        if(isChache) {
            Picasso.get().load(list.get(position)).placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).into(pv);
        }else{
            // NO_CACHE skips looking the image up in memory and NO_STORE skips keeping the result
            // there, so a decoded image is never reused from memory.
            Picasso.get().load(list.get(position)).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).placeholder(PicassoUtil.placeholder).error(PicassoUtil.error).into(pv);
        }
        container.addView(contentView);
        // 如果设置了长按事件的监听，则通知调用它
        if (mOnItemLongClickListener != null) {
            pv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemLongClickListener.onItemLongClick(view, position);
                    // Returning false leaves the long-press unconsumed, so other handling of it
                    // may still run.
                    return false;
                }
            });
        }
        // Taps on the photo and taps on the view around it both report a click, so tapping
        // anywhere on the page counts.
        if (mOnItemClickListener != null) {
            pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            });
            pv.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    // Passes the page's PhotoView pv, not the view handed to this callback.
                    mOnItemClickListener.onItemClick(pv, position);
                }
            });
        }
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 设置长按事件的监听器
     * @param listener 长按事件监听器
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener=listener;
    }
}
