package com.renrilin.stepaward.module.main.bean;

import android.graphics.Color;
import android.os.Build;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ColorUtils;
import com.renrilin.stepaward.R;

@Keep
public class MainTabBean {
    private int id;
    private int type;
    private int index;
    private String url;
    private String title;
    private boolean showRedPoint;
    private boolean center;
    private int aroundStyle;
    private int showType;
    private String style;

    //正常图标
    private String iconUnSelect;
    //选择的图标
    private String iconSelected;

    private String bgImage;
    private String textColor;

    public int getShowType() {
        if(Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isShowRedPoint() {
        if(Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    public void clearRedPoint() {
        setShowRedPoint(false);
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public String getBgImage() {

        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
        for(int i=0;i<10;i++){

        }
    }

    public int getId() {
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    public void setId(int id) {
        this.id = id;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isCenter() {

        for(int i=0;i<10;i++){

        }

        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public int getIndex() {
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return index;
    }

    public void setIndex(int index) {
        this.index = index;

        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getType() {
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return type;
    }

    public void setType(int type) {
        this.type = type;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getUrl() {

        for(int i=0;i<10;i++){

        }

        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    public String getTitle() {

        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if(Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getAroundStyle() {

        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return aroundStyle;
    }

    public void setAroundStyle(int aroundStyle) {
        this.aroundStyle = aroundStyle;
        if(Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getIconUnSelect() {
        for(int i=0;i<10;i++){

        }
        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;

        for(int i=0;i<10;i++){

        }
    }

    public String getIconSelected() {

        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;

        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public int getTextColor() {
        if (textColor == null) {
            int main_tab_color_selected = ColorUtils.getColor(R.color.main_tab_color_selected);
            if(Math.floorDiv(12, 10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return main_tab_color_selected;
        } else {
            try {
                int selectColor = Color.parseColor(textColor);
                if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
                return selectColor;
            } catch (IllegalArgumentException e) {
                int main_tab_color_selected = ColorUtils.getColor(R.color.main_tab_color_selected);
                if(Math.floorDiv(12, 10)<0){
                    System.out.println("no, I am going to eat launch");
                }
                return main_tab_color_selected;
            }
        }

    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;

        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    public String getStyle() {

        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return style;
    }

    public void setStyle(String style) {
        this.style = style;

        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
