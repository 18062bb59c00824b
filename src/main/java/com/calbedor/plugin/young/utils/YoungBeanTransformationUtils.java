/*
 * Converts one list item of the column response into a YoungBean, through a single lazily created
 * instance.
 */
package com.calbedor.plugin.young.utils;

import com.calbedor.plugin.young.entity.bean.ColumnFragmentBean;
import com.calbedor.plugin.young.entity.bean.YoungBean;

public class YoungBeanTransformationUtils {

	private static YoungBeanTransformationUtils utils;
	private YoungBeanTransformationUtils(){};
	
	/**
	 * The instance is created on the first call and reused afterwards.
	 */
	public static YoungBeanTransformationUtils getInstance(){
		if(utils == null){
			utils = new YoungBeanTransformationUtils();
		}
		return utils;
	}
	
	//转换ColumnFragmentBean.ResultBean.ListBean -->YoungBean
	public YoungBean getColumnFragmentBeanToYoungBean(ColumnFragmentBean.ResultBean.ListBean listBean){
		YoungBean youngBean = new YoungBean();
		youngBean.setShareUrl(listBean.getTargeturl());
		youngBean.setTopicId(listBean.getTopicid());
		youngBean.setTitle(listBean.getTitle());
		youngBean.setBbsId(listBean.getBbsid());
		youngBean.setBbsType(listBean.getBbs());
		// The original picture value fills both the video image and the image fields, so both
		// carry the same data.
		youngBean.setVideoImgs(listBean.getOriginalpic());
		youngBean.setImages(listBean.getOriginalpic());
		return youngBean;
	}
}
