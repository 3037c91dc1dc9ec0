package unnamed

import com.zenvovia.happy.look.model.CoinRuleBean
import com.google.gson.reflect.TypeToken

/**
 * 金币规则列表类型
 */
class CoinRuleListType : TypeToken<List<CoinRuleBean>>()
