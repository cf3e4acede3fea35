/* The content server stand-in's card script, shared by both card pages: the bridge to the app
   (jsBackcallApp), actions by number, the page functions both pages offer (display, loading
   tips, scrolling, position) and a small $ for $(document).height() / .scrollTop(y), which the
   app evaluates. */
var D = null, CFG = {}, ACTS = [];
function el(id) { return document.getElementById(id); }
function esc(t) { return String(t == null ? '' : t).replace(/[&<>"]/g, function (c) { return {'&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;'}[c]; }); }
function send(msg) { if (window.jsBackcallApp) jsBackcallApp.postMessage(JSON.stringify(msg)); }
/* An onclick attribute that sends msg; with a function, what it returns. */
function act(msg) { ACTS.push(msg); return ' onclick="go(' + (ACTS.length - 1) + ',this)"'; }
function go(i, node) { var m = ACTS[i]; send(typeof m === 'function' ? m(node) : m); }
function btn(label, msg, cls) { return '<span class="btn ' + (cls || '') + '"' + act(msg) + '>' + label + '</span>'; }
function $(o) {
  return {
    height: function () { return document.documentElement.scrollHeight; },
    scrollTop: function (y) { window.scrollTo(0, y); }
  };
}
function setFontStyle(n) { document.body.style.fontSize = (12 + 2 * n) + 'px'; }
function setDisplayModel(night) { document.body.className = night ? 'night' : ''; }
function applyCfg(cfg) { CFG = cfg || {}; setDisplayModel(CFG.isNight); setFontStyle(+CFG.fontStyle || 1); }
function showNextLoading(show, text, hideImg) { var t = el('next'); t.style.display = show ? 'block' : 'none'; t.innerHTML = (hideImg ? '' : '&#8635; ') + esc(text); }
function showLastLoading(show) { el('last').style.display = show ? 'block' : 'none'; }
/* Pinching zooms a big table when the page has one, else it changes the text size. */
function tables() { send({operate: 200, isShow: document.getElementsByTagName('table').length > 0}); }
function hideBigTableView(show) { var ts = document.getElementsByTagName('table'); for (var i = 0; i < ts.length; i++) ts[i].style.display = show ? '' : 'none'; }
function scrollToPid(pid, offset) { var e = el('f' + pid); if (e) { e.scrollIntoView(); window.scrollBy(0, -(offset || 0)); } }
/* The first floor on screen: its page, its offset from the top and its pid. */
function getCurrerPage() {
  var fs = document.querySelectorAll('[data-pid]');
  for (var i = 0; i < fs.length; i++) {
    var r = fs[i].getBoundingClientRect();
    if (r.bottom > 0) return {page: +fs[i].getAttribute('data-page') || 1, offset: Math.round(-r.top), pid: fs[i].getAttribute('data-pid')};
  }
  return {page: 1, offset: 0, pid: ''};
}
function insertTranslateContent(pid, t) {
  var e = el('tr' + pid);
  if (!e) return;
  var original = (el('c' + pid) || e).innerText;
  e.innerHTML = '<i>' + esc(t.content) + '</i> ' + btn('Improve', {operate: 104, pid: pid, cid: null, original: original, translation: t.content});
}
function setVideoSourceUrl(url, markId) { var v = el('v' + markId); if (v) { v.setAttribute('data-src', url); v.innerHTML = '&#9654; ' + esc(v.getAttribute('data-title')) + ' (ready)'; } }
/* Images: tap opens the viewer (attachment id), a long press offers copy or save. */
function imgs(html) {
  return String(html).replace(/<img([^>]*?)data-aid="(\d+)"([^>]*)>/g, function (m, a, aid, b) {
    return '<img' + a + b + act({operate: 4, attachId: aid, floor: '1F'}) + ' oncontextmenu="send({operate:17,url:this.src});return false">';
  });
}
/* Videos in a floor ask the app for their info (210) and play on tap (8). */
function videos() {
  var vs = document.querySelectorAll('.video:not([data-asked])');
  for (var i = 0; i < vs.length; i++) {
    var id = vs[i].getAttribute('data-info');
    vs[i].setAttribute('data-asked', '1');
    vs[i].id = 'vm' + id;
    vs[i].setAttribute('onclick', 'send({operate:8,videoId:"' + id + '",floor:"1F"})');
    send({operate: 210, infoId: id, markId: 'm' + id});
  }
}
