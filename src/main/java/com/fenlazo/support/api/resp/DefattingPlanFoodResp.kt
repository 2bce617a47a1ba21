package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * 食物
 */
class DefattingPlanFoodResp: Serializable {
    /**
     * 	类型	static int	type	number	Y
     */
    var type:Int = 0
    /**
     *  食物名称	String	food_name	string	Y	N
     */
    var foodName:String =""
    /**
     *  图片	String	image_url	string	Y	N
     */
    var imageUrl:String =""
    /**
     *  生活单位（斤，碗）	String	life_unit	string	Y	N
     */
    var lifeUnit:String =""
    /**
     *  卡路里	static double	calorie	number	Y	N
     */
    var calorie:Double =0.0
    /**
     *  生活单位克数	int	life_unit_grammage	number	Y	N
     */
    var lifeUnitGrammage:Int =0
    /**
     *  生活单位图标	String	life_unit_image_url	string	Y	N
     */
    var lifeUnitImageUrl:String =""
    /**
     *  单位数量	static int	amount	number	Y	N
     */
    var amount:Int =0;
}
