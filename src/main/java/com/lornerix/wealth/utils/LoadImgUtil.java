package com.lornerix.wealth.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.base.Global;
import com.lornerix.wealth.view.DragPhotoView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoView;

public class LoadImgUtil {

	public static void setImg(Context context, String url, ImageView view) {
		// The view's current drawable serves as both placeholder and error image, so the old
		// picture stays visible while loading or after a failure.
		Drawable d = view.getDrawable();
		if (!TextUtils.isEmpty(url)) {
			if(d!=null){
				// Decoded to 1000 dp by 1000 dp, converted to pixels by Global.dp2px.
				Picasso.with(context).load(checkUrl(url)).placeholder(view.getDrawable())
						.resize(Global.dp2px(1000), Global.dp2px(1000)).error(view.getDrawable()).into(view);
			} else {
				Picasso.with(context).load(checkUrl(url)).resize(Global.dp2px(1000), Global.dp2px(1000)).into(view);
			}
		}
	}

	public static void setLocalImgGlide(Context context, int defaultImg,String url, ImageView view) {
		if (!TextUtils.isEmpty(url)) {
			String s;
			if (!url.startsWith("file://")) {
				s = "file://" + url;
			} else {
				s = url;
			}
			Glide.with(context).load(s).error(defaultImg).centerCrop().into(view);
		} else {
			view.setImageResource(defaultImg);
		}
	}

	public static void setNetImgGlide(Context context, String url, ImageView view) {
		Drawable d = view.getDrawable();
		if (!TextUtils.isEmpty(url)) {
			Glide.with(context).load(url).centerCrop().into(view);
		}
	}

	public static void setImgGlide(Context context, String url, ImageView view) {
		Drawable d = view.getDrawable();
		if (!TextUtils.isEmpty(url)) {
			if(d!=null){
				Glide.with(context).load(checkUrl(url)).placeholder(view.getDrawable()).error(view.getDrawable()).into(view);
			} else {
				Glide.with(context).load(checkUrl(url)).into(view);
			}
		}
	}

	public static void setImg(Context context, Drawable defaultImg,String url, ImageView view) {
		if (!TextUtils.isEmpty(url)) {
			// onlyScaleDown keeps images smaller than 1000 dp at their own size, and a failed load
			// shows the given drawable.
			Picasso.with(context).load(checkUrl(url)).noPlaceholder().resize(Global.dp2px(1000), Global.dp2px(1000)).onlyScaleDown().error(defaultImg).into(view);
		} else {
			view.setImageDrawable(defaultImg);
		}
	}
	public static void setImg(Context context,int defaultImg,String url, ImageView view) {
		if (!TextUtils.isEmpty(url)) {
			// RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, halving the bitmap memory
			// at the cost of transparency.
			Picasso.with(context).load(checkUrl(url)).noPlaceholder().error(defaultImg).transform(new CropSquareTransformation()).config(Bitmap.Config.RGB_565).resize(Global.dp2px(1000), Global.dp2px(1000)).onlyScaleDown().centerCrop().into(view);
		} else {
			view.setImageResource(defaultImg);
		}
	}

	public static void setNoFitImg(Context context,int defaultImg,String url, DragPhotoView view) {
		if (!TextUtils.isEmpty(url)) {
			// NO_CACHE and NO_STORE neither read from nor write to Picasso's memory cache, so each
			// call decodes again; fit waits until the view is measured.
			Picasso.with(context).load(checkUrl(url)).placeholder(defaultImg).error(defaultImg).fit().centerInside().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(view);
		} else {
			view.setImageResource(defaultImg);
		}
	}

	public static void setFitImg(Context context,int defaultImg,String url, PhotoView view) {
		if (!TextUtils.isEmpty(url)) {
			Picasso.with(context).load(checkUrl(url)).placeholder(defaultImg).error(defaultImg).fit().centerInside().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(view);
		} else {
			view.setImageResource(defaultImg);
		}
	}

	public static void setLocalImgTwo(Context context, int defaultImg,String url, ImageView view) {
		if (!TextUtils.isEmpty(url)) {
            ImageCompressTwoUtil compressUtil=new ImageCompressTwoUtil();
            Bitmap bitmap = compressUtil.getimage(url);
            // The compressed bitmap is inserted into the MediaStore, and Picasso then loads it
            // through the content URI that insert returns.
            Uri uri= Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null));
			Picasso.with(context).load(uri).noPlaceholder().error(defaultImg).transform(new CropSquareTransformation()).config(Bitmap.Config.RGB_565).resize(Global.dp2px(1000), Global.dp2px(1000)).centerCrop().into(view);
		}else{
			view.setImageResource(defaultImg);
		}
	}

	public static void setLocalImgs(Context context,int defaultImg, String url, ImageView view) {
		if (!TextUtils.isEmpty(url)) {
			String s;
			if(!url.startsWith("file://")){
				s = "file://" + url;
			}else {
				s = url;
			}

			Picasso.with(context).load(s).placeholder(defaultImg).error(defaultImg).transform(new CropSquareTransformation()).config(Bitmap.Config.RGB_565).fit().centerCrop().into(view);
		}else {
			view.setImageResource(defaultImg);
		}
	}

	public static void setAvaterImg(Context context, int defaultImg,String url, ImageView view) {
		if (!TextUtils.isEmpty(url)) {
			String s = "";
			// Paths under /data/ are treated as local files; anything else goes through checkUrl.
			if(url.startsWith("/data/") ){
				s = "file://" + url;
			}else {
				s = checkUrl(url);
			}
			Picasso.with(context).load(s).noPlaceholder().error(defaultImg).config(Bitmap.Config.RGB_565).fit().centerCrop().into(view);
		}else {
			view.setImageResource(defaultImg);
		}
	}

	public static String checkUrl(String url){
		if(!url.startsWith("http://")&&!url.startsWith("https://")){
			return "http://img.example/"+url+ "/pda-shortcut500";
		}
		return url;
	}

}
