/*
 * Caches the current user in a static field backed by nine preference keys. getUser rebuilds a
 * UserEntity from those keys on first use or after clearUser, saveUser writes all nine and caches
 * the given object, and clearUser removes them and drops the cache.
 */
package com.pritedor.jwj.data.session;

import com.pritedor.jwj.data.entity.UserEntity;

/******************************
 * 功能：用户信息管理类
 ******************************/

public class UserManager {

    private static UserEntity user;

    public static UserEntity getUser(){

        if(user == null){
            //新建一个UserEntity，session中取得值，再填充
            user = new UserEntity();
            // Each cast assumes the stored value is a String; a value of another type under one of
            // these keys throws ClassCastException.
            user.setBirthday((String)SpUtils.get("birthday", ""));
            user.setMobile((String)SpUtils.get("mobile", ""));
            user.setGender((String)SpUtils.get("gender", ""));
            user.setHeaderImg((String)SpUtils.get("headerImg", ""));
            // Some key names differ from the getter names (userName, tradePwd, nickName). getUser,
            // saveUser and clearUser must all use the same nine keys, so a new field has to be
            // added in all three.
            user.setUsername((String)SpUtils.get("userName", ""));
            user.setTradePWDStatus((String)SpUtils.get("tradePwd", ""));
            user.setNickname((String)SpUtils.get("nickName", ""));
            user.setUserType((String)SpUtils.get("userType", ""));
            user.setDealerId((String)SpUtils.get("dealerId", ""));
        }
        return user;
    }

    /**
     * 保存用户信息
     */
    public static void saveUser(UserEntity userEntity){
        SpUtils.put("birthday", userEntity.getBirthday());
        SpUtils.put("mobile", userEntity.getMobile());
        SpUtils.put("gender", userEntity.getGender());
        SpUtils.put("headerImg", userEntity.getHeaderImg());
        SpUtils.put("userName",userEntity.getUsername());
        SpUtils.put("tradePwd",userEntity.getTradePWDStatus());
        SpUtils.put("nickName",userEntity.getNickname());
        SpUtils.put("userType",userEntity.getUserType());
        SpUtils.put("dealerId",userEntity.getDealerId());
        // The given object itself becomes the cache, so later changes to it show up in getUser
        // without being written to preferences.
        user = userEntity;
    }

    public static void clearUser(){
        SpUtils.remove("birthday");
        SpUtils.remove("mobile");
        SpUtils.remove("gender");
        SpUtils.remove("headerImg");
        SpUtils.remove("userName");
        SpUtils.remove("tradePwd");
        SpUtils.remove("nickName");
        SpUtils.remove("userType");
        SpUtils.remove("dealerId");

        user = null;
    }

}
