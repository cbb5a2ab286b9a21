package com.cyderia.ydt.library.statics

/**
 * The tracked business events, one object each: the name before "E" is the category, the rest the
 * action.
 */
object DistributionEAddFCloseBroadcast : BaseEvent("Distribution", "AddFCloseBroadcast")
object DistributionEAddFOpenBroadcast : BaseEvent("Distribution", "AddFOpenBroadcast")
object DistributionEAddFrequentRoute : BaseEvent("Distribution", "AddFrequentRoute")
object DriverELogin : BaseEvent("Driver", "Login")
object DriverERegister : BaseEvent("Driver", "Register")
object MemberRenewalDriverEActivation : BaseEvent("MemberRenewalDriver", "Activation")
object ShipperELogin : BaseEvent("Shipper", "Login")
object ShipperERegister : BaseEvent("Shipper", "Register")
object SupplyDetailDriverELoadDistance : BaseEvent("SupplyDetailDriver", "LoadDistance")
object SupplyDetailDriverEMore : BaseEvent("SupplyDetailDriver", "More")
object SupplyDetailDriverEOneSubscribe : BaseEvent("SupplyDetailDriver", "OneSubscribe")
object SupplyDetailDriverEPay : BaseEvent("SupplyDetailDriver", "Pay")
object SupplyDetailDriverEShipDistance : BaseEvent("SupplyDetailDriver", "ShipDistance")
object SupplyDetailDriverETel : BaseEvent("SupplyDetailDriver", "Tel")
object SupplyDetailDriverEView : BaseEvent("SupplyDetailDriver", "View")
object SupplyDetailELoadDistance : BaseEvent("SupplyDetail", "LoadDistance")
object SupplyDetailEShipDistance : BaseEvent("SupplyDetail", "ShipDistance")
object SupplyDetailETelContract : BaseEvent("SupplyDetail", "TelContract")
object SupplyHallERouteSelect : BaseEvent("SupplyHall", "RouteSelect")
object SupplyHallEScreening : BaseEvent("SupplyHall", "Screening")
object SupplyHallETelContract : BaseEvent("SupplyHall", "TelContract")
object SupplyShareEWxFriend : BaseEvent("SupplyShare", "WxFriend")
object SupplyShareEWxMoment : BaseEvent("SupplyShare", "WxMoment")
