package com.rennotec.lgd.foodscrap.constant;

/**
 * 投放类型
 */

public class PitchingType {
    //新垃圾分类
    public static final  String KITCHENTYPE="400";//厨余垃圾
    /**
     * Type codes are strings from "400" to "432" and are not declared in numeric order.
     * MEDICALTYPE "423" follows "424", and "421", "422" and "425" are not defined here.
     */
    public static final  String PAPERTYPE="401";//纸张
    public static final  String METALTYPE="402";//金属
    public static final  String PLASTICTYPE="403";//塑料
    public static final  String GLASSTYPE="404";//玻璃
    public static final  String OTHERTYPE="405";//其他垃圾

    public static final  String RECYCLETYPE="406";//可回收物
    public static final  String HARMFULTYPE="407";//有害垃圾

    //老垃圾分类
    public static final  String SPINTYPE="408";//干纸
    public static final  String INFECTTYPE="409";//感染者
    public static final  String DAMAGETYPE="410";//损伤者

    public static final  String CHEMISTRYTYPE="411";//化学
    public static final  String PATHOLOGYTYPE="412";//病理
    public static final  String BIGTYPE="413";//大型医疗

    public static final  String ARCHITECTTYPE="414";//建筑业
    public static final  String BOOKTYPE="415";//书
    public static final  String PLASTICBOTTLETYPE="416";//塑料瓶
    public static final  String DEELECTRONICTYPE="417";//电子

    public static final  String DRYTYPE="418";//干垃圾
    public static final  String WETTYPE="419";//湿垃圾
    public static final  String PERISHABLETYPE="420";//可腐烂

    public static final  String OTHERBOTTLETYPE="424";//其他瓶子
    public static final  String MEDICALTYPE="423";//药物
    public static final  String OTHERRECYCLETYPE="426";//其他可回收物

    public static final  String TRAUMATICTYPE="427";//创伤
    public static final  String INFECTIOUSTYPE="428";// 传染病
    public static final  String PAPERBOXTYPE="429";//纸板箱

    public static final String MASKTYPE="430";//口罩
    public static final String BEFOREMEATTYPE="431";// 餐前
    public static final String AFTERMEATTYPE="432";//餐后
}
