/*
 * Loads a remote image into an AHPictureView with a placeholder drawable, scale types and optional
 * corner rounding. Each overload builds a fresh AHDisplayOptions from the context's resources and
 * the image scale type, adds the placeholder and any rounding, and applies the options to the
 * view. Only then does it set the URL, in some overloads with a requested width and height. The
 * shorter overloads fix the scale to CENTER_CROP and the placeholder to the small default logo
 * stretched with FIT_XY. setImageUrlHead instead uses the user placeholder clipped to a circle.
 */
package com.calbedor.plugin.young.utils;

import android.content.Context;
import android.widget.ImageView.ScaleType;

import com.calbedor.commonlib.view.imageview.AHDisplayOptions;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.AHRoundingParams;
import com.calbedor.plugin.young.R;

public class YoungImageViewUtil {
	/**
	 * reqW and reqH go straight to setPictureUrl; imgScaleType applies to the loaded picture and
	 * resScaleType only to the placeholder resId.
	 */
	public static void setImageUrl(Context context,AHPictureView pictureView,String imgUrl,int reqW,int reqH,int resId, ScaleType imgScaleType, ScaleType resScaleType){
		AHDisplayOptions options=AHDisplayOptions.newInstance(context.getResources(),imgScaleType);
		options.setPlaceholderImage(resId,resScaleType);
		pictureView.setDisplayOptions(options);
		pictureView.setPictureUrl(imgUrl, reqW, reqH);
	}
	
	public static void setImageUrl(Context context,AHPictureView pictureView,String imgUrl,int resId,ScaleType imgScaleType,ScaleType resScaleType){
		AHDisplayOptions options=AHDisplayOptions.newInstance(context.getResources(),imgScaleType);
		options.setPlaceholderImage(resId,resScaleType);
		pictureView.setDisplayOptions(options);
		pictureView.setPictureUrl(imgUrl);
	}
	
public static void setImageUrl(Context context,AHPictureView pictureView,String imgUrl,int resId,ScaleType imgScaleType,ScaleType resScaleType,int radio){
		AHDisplayOptions options=AHDisplayOptions.newInstance(context.getResources(),imgScaleType);
		options.setPlaceholderImage(resId,resScaleType);
		// radio is used as the corner radius for the rounding.
		AHRoundingParams roundP=AHRoundingParams.fromCornersRadius(radio);
		options.setRoundingParams(roundP);
		pictureView.setDisplayOptions(options);
		pictureView.setPictureUrl(imgUrl);
	}
	
	public static void setImageUrl(Context context,AHPictureView pictureView,String imgUrl,int reqW,int reqH){
		AHDisplayOptions options=AHDisplayOptions.newInstance(context.getResources(),ScaleType.CENTER_CROP);
		options.setPlaceholderImage(R.drawable.logo_default_small,ScaleType.FIT_XY);
		pictureView.setDisplayOptions(options);
		pictureView.setPictureUrl(imgUrl, reqW, reqH);
	}
	
	public static void setImageUrl(Context context,AHPictureView pictureView,String imgUrl){
		AHDisplayOptions options=AHDisplayOptions.newInstance(context.getResources(),ScaleType.CENTER_CROP);
		options.setPlaceholderImage(R.drawable.logo_default_small,ScaleType.FIT_XY);
		pictureView.setDisplayOptions(options);
		pictureView.setPictureUrl(imgUrl);
	}
	
	//设置头像
		public static void setImageUrlHead(Context context,AHPictureView pictureView,String imgUrl){
			AHDisplayOptions options=AHDisplayOptions.newInstance(context.getResources(),ScaleType.CENTER_CROP);
			options.setPlaceholderImage(R.drawable.userpic_default,ScaleType.FIT_XY);
			options.setRoundingParams(AHRoundingParams.asCircle());
			pictureView.setDisplayOptions(options);
			pictureView.setPictureUrl(imgUrl);
		}
}
