/*
 * Reads gift rows, and replaces the entire gift table at once through a transactional delete
 * followed by a bulk insert.
 */
package com.cysabex.data.repository.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cysabex.domain.model.GiftModel
import io.reactivex.Single

@Dao
abstract class GiftsDao {
    //region get
    @Query("SELECT * FROM Gifts")
    abstract fun getGiftsSingle(): Single<List<GiftModel>>

    @Query("SELECT * FROM Gifts WHERE giftId = :giftId")
    abstract fun getGiftSingle(giftId: String): Single<GiftModel>
    //endregion

    //region insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertGifts(gifts: List<GiftModel>)

    @Transaction
    open fun replaceGifts(gifts: List<GiftModel>) {
        deleteGifts()
        insertGifts(gifts)
    }
    //endregion

    //region update
    @Query("DELETE FROM Gifts")
    internal abstract fun deleteGifts(): Int
    //endregion
}
