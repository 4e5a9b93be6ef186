package com.quicksdk.apiadapter.dalmeza;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 
 * @Description: 实名信息填充辅助类 根据身份证号码或生日信息计算年龄
 *               
 *               
 */
public class DataDependentUtils {

	static String tag = "DataDependentUtils";
	/**
	 * 
	 *<p>
	 *说明：根据身份证号码获取年龄 号码长度不是18位时返回0
	 *</p>
	 *@param String idCard 身份证号码
	 *@return int age 年龄
	 */
	public static int getAgeByIDCard(String idCard) {

		int age = 0;
		// idCard must not be null. Any length other than 18 gives 0. A non-digit in characters
		// 6–13 throws NumberFormatException.
		if (idCard.length() != 18) {
			age = 0;
		} else {
			String birthdayStr = idCard.substring(6, 14);
			//得到出生年月日长整型20161101
			Long birthday = Long.valueOf(birthdayStr);
			//获取当前时间
			SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyyMMddhhmmss");  
			Date curDate = new Date(System.currentTimeMillis());
			//拿到格式化后的时间字符串
			String today=sDateFormat.format(curDate);  
			//相除得到当前年月日
			Long todayN = Long.valueOf(today)/1000000;
			//计算得到年龄
			age = (int) ((todayN - birthday) / 10000);
		}
		return age;
	}
	/**
	 * 
	 *<p>
	 *说明：根据生日信息获取年龄 年月日 20161217 不是数字时返回0
	 *</p>
	 *@param String birth 出生年月日
	 *@return int age 年龄
	 */
	public static int getAgeByBirth(String birth) {

		int age = 0;
		
        // An empty string fails the pattern and gives 0. Digit strings too long for a long throw
        // NumberFormatException.
        if (Pattern.matches("^[0-9]+$", birth)){//判断是否是数字 20161212
        	//得到出生年月日长整型20161101
			Long birthday = Long.valueOf(birth);
			//获取当前时间
			SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyyMMddhhmmss");  
			Date curDate = new Date(System.currentTimeMillis());
			//拿到格式化后的时间字符串
			String today=sDateFormat.format(curDate);  
			//相除得到当前年月日
			Long todayN = Long.valueOf(today)/1000000;
			//计算得到年龄
			age = (int) ((todayN - birthday) / 10000);
			
        } else {       
        	age = 0;
        }   
		return age;
	}
}
