<html><head><meta charset="utf-8"><title>关于我们</title></head>
<body><h3>关于示例新闻</h3><p>示例新闻客户端，提供各地资讯、视听、爆料与媒体号订阅。</p></body></html>
