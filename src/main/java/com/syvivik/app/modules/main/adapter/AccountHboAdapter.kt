package com.syvivik.app.modules.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.AccountInfo

/**
 * Built with the item_account_hbo row and null data; each row shows the AccountInfo name in
 * tv_account.
 */
class AccountHboAdapter protected constructor() :
    BaseQuickAdapter<AccountInfo, BaseViewHolder>(R.layout.item_account_hbo, null) {
    override fun convert(helper: BaseViewHolder, item: AccountInfo) {
        helper.setText(R.id.tv_account,item.name)
    }

}
