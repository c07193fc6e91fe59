/*
 * Room database declaration covering seven entity tables for chat history and creation records at
 * schema version 1, with schema export off. Room generates the concrete subclass, and each
 * abstract method hands out the DAO for one table group. Because Room checks entities against the
 * stored version, changing any listed entity requires raising the version with a migration or a
 * destructive fallback.
 */
package com.cynemex.ai24.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cynemex.ai24.database.dao.ChatHistoryDao;
import com.cynemex.ai24.database.dao.ChatInfoDao;
import com.cynemex.ai24.database.dao.CreationListInfoDao;
import com.cynemex.ai24.database.dao.CreationRecordInfoDao;
import com.cynemex.ai24.database.dao.ImgGenerateDao;
import com.cynemex.ai24.database.dao.PicComprehendDao;
import com.cynemex.ai24.database.dao.TextGenerateDao;
import com.cynemex.ai24.database.entity.ChatHistoryOld;
import com.cynemex.ai24.database.entity.ChatInfo;
import com.cynemex.ai24.database.entity.CreationListInfo;
import com.cynemex.ai24.database.entity.CreationRecordInfo;
import com.cynemex.ai24.database.entity.ImageGenerateHistoryBean;
import com.cynemex.ai24.database.entity.PicComprehendHistoryBean;
import com.cynemex.ai24.database.entity.TextGenerateHistoryBean;

import org.jetbrains.annotations.NotNull;

/**
 * 数据库类
 */
@Database(entities = {ChatInfo.class, ChatHistoryOld.class, CreationListInfo.class, CreationRecordInfo.class,
                    TextGenerateHistoryBean.class, ImageGenerateHistoryBean.class, PicComprehendHistoryBean.class}, exportSchema = false, version = 1)
public  abstract class AppDatabase extends RoomDatabase {
    // Accessor for the DAO that works with ChatInfo rows; Room supplies the implementation.
    @NotNull
    public abstract ChatInfoDao chatInfoDao();

    // Despite the method name, this returns ChatHistoryDao, the DAO paired with the ChatHistoryOld
    // entity.
    @NotNull
    public abstract ChatHistoryDao chatHistoryOldDao();

    // Accessor for the DAO over CreationListInfo rows.
    @NotNull
    public abstract CreationListInfoDao creationListInfoDao();

    // Accessor for the DAO over CreationRecordInfo rows.
    @NotNull
    public abstract CreationRecordInfoDao creationRecordInfoDao();

    /**
     * 创建页---文本AI生成页面相关数据库方法
     */
    @NotNull
    public abstract TextGenerateDao creationTextGenerateDao();

    /**
     * 创建页---图片AI生成页面相关数据库方法
     */
    @NotNull
    public abstract ImgGenerateDao creationImgGenerateDao();

    /**
     * 创建页---图片识别页面相关数据库方法
     */
    @NotNull
    public abstract PicComprehendDao creationPicComprehendDao();
}
